package sorting

import app.model.schema.ApiErrorBody

/** Orders conversations by id, which grows with creation time: oldest first. */
class ConversationOrder(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as ApiErrorBody).id.compareTo((b as ApiErrorBody).id)
}
