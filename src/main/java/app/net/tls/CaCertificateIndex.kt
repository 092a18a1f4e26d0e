/*
 * Indexes CA certificates by subject name, so findIssuer can pick the same-named candidate whose
 * public key verifies a certificate's signature. Equality and hashing follow that index.
 */
package app.net.tls

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

public class CaCertificateIndex(
    vararg caCerts: X509Certificate
) : IssuerLookup {

    private val certificatesByIssuer: Map<X500Principal, Set<X509Certificate>>

    init {
        val map = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()
        for (caCert in caCerts) {
            // Certificates with the same subject share one set; an equal certificate given twice
            // is kept once.
            map.getOrPut(caCert.subjectX500Principal) { LinkedHashSet() }.add(caCert)
        }
        certificatesByIssuer = map
    }


    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val candidates = certificatesByIssuer[cert.issuerX500Principal] ?: return null
        // A name match alone is not enough: each candidate's key is tried in insertion order, and
        // any verification exception moves on to the next one; the result is null if none
        // verifies.
        return candidates.find { candidate ->
            try {
                cert.verify(candidate.publicKey)
                true
            } catch (ignored: Exception) {
                false
            }
        }
    }

    /**
     * @param other another indexed certificate set.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is CaCertificateIndex && other.certificatesByIssuer == certificatesByIssuer
    }

    override fun hashCode(): Int = certificatesByIssuer.hashCode()
}
