package app.chat.list

import app.model.schema.ApiErrorBody

/** Item keys of a drawer list: kind 1 keys each conversation of [list] by its id. */
class ConversationKeys(val kind: Int, val list: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = (list[index] as ApiErrorBody).id
}
