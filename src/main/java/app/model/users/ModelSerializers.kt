/*
 * Both models pass through as raw JSON objects, each under its own class name.
 */
package app.model.users

import app.model.schema.ModelSerializer

object UserSerializer : ModelSerializer()

object PolicySerializer : ModelSerializer()
