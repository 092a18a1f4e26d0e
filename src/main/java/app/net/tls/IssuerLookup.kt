package app.net.tls

import java.security.cert.X509Certificate

/**
 * Resolves an issuer certificate for a given cert.
 */
public interface IssuerLookup {
    /**
     * Returns the certificate of `cert`'s issuer.
     */
    public fun findIssuer(cert: X509Certificate): X509Certificate?

}
