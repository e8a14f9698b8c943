package app.model.schema

/** An error the chat server answered with. */
class ApiErrorBody
