/*
 * Declares two singleton serializers, each a plain ModelSerializer subclass with no overrides.
 */
package app.model.messages

import app.model.schema.ModelSerializer

object AttachmentSerializer : ModelSerializer()

object MessageSerializer : ModelSerializer()
