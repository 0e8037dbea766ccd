/*
 * Checks that EntityAttributeFilter drops attributes whose names are the service, technical or
 * internal system names and keeps the others in their input order. It also checks that no
 * attributes give an empty list. Each attribute is a lambda that gives only its qualified names.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.entity.common.SystemAttributeQNames;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.IAttributeMetadata;
import com.e1c.g5rt.types.utils.QNames;

import java.util.List;

import org.junit.jupiter.api.Test;

class EntityAttributeFilterTest {

    @Test
    void dropsTheSystemMarkedAttributesAndKeepsTheOrder() {
        IAttributeMetadata code = () -> QNames.inStd("Code", "Код");
        IAttributeMetadata service = () -> SystemAttributeQNames.SERVICE_ATTRIBUTE;
        IAttributeMetadata name = () -> QNames.inStd("Name", "Наименование");
        IAttributeMetadata technical = () -> SystemAttributeQNames.TECHNICAL_ATTRIBUTE;
        IAttributeMetadata internal = () -> SystemAttributeQNames.INTERNAL_ATTRIBUTE;

        assertEquals(List.of(code, name),
            EntityAttributeFilter.getFilteredAttributes(() -> List.of(code, service, name, technical, internal)));
        assertTrue(EntityAttributeFilter.getFilteredAttributes(List::of).isEmpty());
    }
}
