package store

/**
 * The store that the base MainViewModel holds for its lifetime; it keeps no state of its own yet.
 */
class MainStore
