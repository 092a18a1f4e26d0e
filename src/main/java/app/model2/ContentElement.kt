package app.model2

/** One block of an article's description or body, as the article screens list them. */
interface ContentElement
