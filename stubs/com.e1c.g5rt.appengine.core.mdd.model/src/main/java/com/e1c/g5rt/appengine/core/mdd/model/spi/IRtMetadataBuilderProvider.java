/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.appengine.core.mdd.model.spi;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;

import java.util.Map;

import java8.util.function.Supplier;

/** Gives a builder supplier for each metadata type name. */
public interface IRtMetadataBuilderProvider {
    Map<String, Supplier<IRtMetadataBuilder>> getBuilderSuppliers();
}
