package etalon.sports.ru.blogs.create.other

import status.CheckStatusModel

/** The post editor page reported a state that is not a success. */
class WysiwygException(val status: CheckStatusModel.Status) : Exception(status.code)
