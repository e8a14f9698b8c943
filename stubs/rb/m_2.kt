// Stands in for kotlinx-serialization-json's internal JsonException (R8's constructor with the defaults mask last).
package rb

import kotlinx.serialization.SerializationException

class m_2(message: String, defaults: Int) : SerializationException(message)
