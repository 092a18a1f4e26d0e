package etalon.sports.ru.base

/** A row of a user's comments list that opens: a comment or a chat message. */
typealias MessageModel = base.ObservableModel
