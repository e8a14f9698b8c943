package model

/** The user and member models and the user's profile under the names the profile sections give them. */
typealias User = app.chat.model.User
typealias Member = app.chat.store.Member
typealias Profile = app.model.schema.UserProfile

/** What the profile sections hand on to their rows; the rows shown so far take nothing from it. */
class ProfileCallbacks

/** What the tab list hands on to its entry rows; the rows shown so far take nothing from it. */
class ListCallbacks
