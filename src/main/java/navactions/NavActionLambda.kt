package navactions

/** The go-back navigation callback under the name the discover host gives it. */
typealias NavActionLambda = app.form.NavigateLambda
