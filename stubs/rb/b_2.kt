// R8's name for kotlinx-serialization's KSerializer. Java can't alias a type, so it is a sub-interface that
// adds nothing; the app's own serializers that the Java companions hand out implement it.
package rb

import kotlinx.serialization.KSerializer

interface b_2<T> : KSerializer<T>
