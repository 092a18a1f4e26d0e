package common

/** The error row a list shows above its content: the cache row with the error it reports. */
typealias ErrorItem = app.cache.CacheModel
