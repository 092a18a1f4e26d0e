package etalon.sports.ru.ads

/** The video ad has no player HTML (Remote Config holds none, or it failed to load). */
class AdVideoEmptyException : Exception("The video ad has no player HTML")
