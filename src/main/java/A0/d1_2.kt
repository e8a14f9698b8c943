package A0

/** The report buttons' click wrapper under the minifier's name. */
typealias d1_2 = app.chat.ui2.ReportActionLambda
