package app.util

import java.security.SecureRandom

/** Nonces for sent messages: time-ordered ids (48 bits of milliseconds, 80 random bits) in Crockford base 32. */
object NonceGenerator {
    private const val ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"
    private val random = SecureRandom()

    fun generate(): String {
        val time = System.currentTimeMillis()
        val chars = CharArray(26)
        for (i in 0 until 10) chars[i] = ALPHABET[((time shr (45 - i * 5)) and 31).toInt()]
        for (i in 10 until 26) chars[i] = ALPHABET[random.nextInt(32)]
        return String(chars)
    }
}
