/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.model.id;

/** A path of names in the metadata tree, e.g. "IntegrationProcesses/Std::Orders". */
public final class RtMetadataPath {
    private final String path;

    private RtMetadataPath(String path) {
        this.path = path;
    }

    public static RtMetadataPath of(String name) {
        return new RtMetadataPath(name);
    }

    public RtMetadataPath createChildPath(String name) {
        return new RtMetadataPath(path + "/" + name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RtMetadataPath && path.equals(((RtMetadataPath) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
