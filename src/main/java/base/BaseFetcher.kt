package base

/** Base of the classes that fetch data from the server. */
open class BaseFetcher
