// Stand-in for Anko 0.10.8's org.jetbrains.anko.internals.AnkoInternals (no registry serves Anko):
// the same helpers, which stubs/org/jetbrains/anko/Commons.kt writes as org.jetbrains.anko.AnkoInternals.
package org.jetbrains.anko.internals

typealias AnkoInternals = org.jetbrains.anko.AnkoInternals
