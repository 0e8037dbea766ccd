/*
 * Returns the attributes of a runtime entity's metadata, minus any whose QNames value is one of
 * three system attribute kinds. The rest keep the order in which properties() yields them.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.g5rt.appengine.core.entity.common.SystemAttributeQNames;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.IAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.RuntimeEntityMetadata;
import com.e1c.g5rt.types.utils.QNames;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class EntityAttributeFilter {

	/**
	 * The set is built once, when the class loads, and lookups use QNames equality.
	 */
	private static final Set<QNames> EXCLUDED_ATTRIBUTES = Stream.of(SystemAttributeQNames.SERVICE_ATTRIBUTE,
			SystemAttributeQNames.TECHNICAL_ATTRIBUTE, SystemAttributeQNames.INTERNAL_ATTRIBUTE)
		.collect(Collectors.toSet());

	public static List<IAttributeMetadata> getFilteredAttributes(RuntimeEntityMetadata entityMetadata) {
		// Each call fills a new list, so callers may change it freely. An entity with no
		// properties gives an empty list.
		final List<IAttributeMetadata> result = new ArrayList<>();

		for (final IAttributeMetadata attr : entityMetadata.properties()) {
			if (EXCLUDED_ATTRIBUTES.contains(attr.getQNames())) {
				continue;
			}
			result.add(attr);
		}

		return result;
	}

	private EntityAttributeFilter() {
	}
}
