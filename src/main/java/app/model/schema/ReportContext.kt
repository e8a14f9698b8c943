package app.model.schema

/** The channel a report screen is about: its name and kind. */
class ReportContext(val name: String? = null, val type: ChannelType? = null)

/** The same channel under the name the top-bar title gives it. */
typealias ChannelInfo = ReportContext

/** The server channel a report is filed from, under the name the report pieces give it. */
typealias ReportTarget = ChannelSummary
