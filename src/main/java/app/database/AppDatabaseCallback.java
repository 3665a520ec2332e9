package app.database;

import f.v.j_2;

/**
 * Declares no members, so every method is inherited unchanged from j_2.b.
 */
public final class AppDatabaseCallback extends j_2.b  {}
