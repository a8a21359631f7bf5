/*
 * Base contract shared by every store: a single initialize call configured by InitializeOptions.
 */
package com.peldavik.kiwari.peldavik.api.db;

public interface PeldavikDatabase {
    void initialize(InitializeOptions options);

    /**
     * Defaults create tables at schema version 1. Each constructor sets the drop flag and
     * overrides at most one other field, so new InitializeOptions(true, 3) gives dropIfExists
     * true, schemaVersion 3 and createTable true.
     */
    final class InitializeOptions {
        public boolean dropIfExists;
        public boolean createTable = true;
        public int schemaVersion = 1;
        public InitializeOptions(boolean drop) {
            dropIfExists = drop;
        }

        public InitializeOptions(boolean drop, int version) {
            dropIfExists = drop;
            schemaVersion = version;
        }

        public InitializeOptions(boolean drop, boolean bikinTableAja) {
            dropIfExists = drop;
            createTable = bikinTableAja;
        }
    }
}
