// Stands in for OkHttp's CertificatePinner, whose certificate chain cleaner is internal: the pinner with the cleaner it was built with.
package app.tls

import okhttp3.CertificatePinner
import okhttp3.internal.tls.CertificateChainCleaner

class ChannelFilter(@JvmField val pinner: CertificatePinner, @JvmField val chainCleaner: CertificateChainCleaner?)
