package entries

/** A server and its channels in order, under the name the channel list gives it. */
typealias EntryGroup = app.chat.store.ServerChannels
