package callbacks

/** A screen's callback handed on as a plain action, under the name the requirements dialog gives it. */
typealias CallbackLambda = app.callbacks.CallbackAction
