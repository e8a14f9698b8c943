// R8's name for kotlinx-serialization's @Serializable as the Java models carry it (the plugin reads no Java, so
// it marks only; their serializers are written by hand).
package rb

annotation class i_2
