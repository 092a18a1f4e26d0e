package app.net.tls

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import ys.j_2

/**
 * Cleans up a peer's certificate chain.
 */
public abstract class CertificateChainCleaner {

    /**
     * Returns the cleaned-up [chain]. This method throws [SSLPeerUnverifiedException] if the
     * chain cannot be cleaned.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun a(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate>

    /**
     * Each call asks j_2.a.g() for a cleaner bound to trustManager. No instance is cached here.
     */
    public companion object {
        /**
         * Returns the platform's cleaner for [trustManager].
         */
        public fun a(trustManager: X509TrustManager): CertificateChainCleaner =
            j_2.a.g().c(trustManager)

    }

}
