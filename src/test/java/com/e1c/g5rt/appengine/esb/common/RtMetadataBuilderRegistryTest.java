/*
 * Checks the builder registry from RtMetadataModule. It offers one supplier per metadata class
 * that the classes provider reports, and its builders are filled by getter names. A built object
 * is returned again unchanged and is then locked against further sets.
 */
package com.e1c.g5rt.appengine.esb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.markup.MdInterface;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IDataBindingRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ISchemeRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ITimerRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.RtMetadataClassesProvider_Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import java8.util.function.Supplier;

import org.junit.jupiter.api.Test;

class RtMetadataBuilderRegistryTest {

    /**
     * Built once for the class: the factory's get makes a new registry, and all tests share its
     * supplier map.
     */
    static final Map<String, Supplier<IRtMetadataBuilder>> SUPPLIERS =
        RtMetadataModule_ProvideRtMetadataSpiFactory.create().get().getBuilderSuppliers();

    /**
     * An unknown type name makes get return null, and the call then throws NullPointerException.
     */
    static IRtMetadataBuilder builder(String typeName) {
        return SUPPLIERS.get(typeName).get();
    }

    /**
     * Uses the RtMetadataType name when the class has one and otherwise the MdInterface name; a
     * class with neither throws NullPointerException.
     */
    static String typeName(Class<?> type) {
        RtMetadataType rt = type.getAnnotation(RtMetadataType.class);
        return rt != null ? rt.name() : type.getAnnotation(MdInterface.class).name();
    }

    @Test
    void servesABuilderForEveryReportedMetadataType() {
        Set<Class<?>> classes = RtMetadataClassesProvider_Factory.create().get().getMetadataClasses();

        // The key set and the class names must be equal as sets: no class without a builder and no
        // builder without a class.
        assertEquals(classes.stream().map(RtMetadataBuilderRegistryTest::typeName).collect(Collectors.toSet()),
            SUPPLIERS.keySet());
        for (Class<?> type : classes) {
            IRtMetadataBuilder builder = builder(typeName(type));
            // Each builder must itself implement the metadata interface it builds.
            assertInstanceOf(type, builder, typeName(type));
        }
    }

    static IDataBindingRtMetadata binding(Object value) {
        IRtMetadataBuilder binding = builder("IDataBindingRtMetadata");
        binding.setFieldValue("getValue", value);
        return (IDataBindingRtMetadata) binding.toRtMetadata();
    }

    @Test
    void timerAndSchemeAreFilledByGetterNames() {
        UUID timerId = UUID.randomUUID();
        IRtMetadataBuilder timer = builder("ITimerRtMetadata");
        timer.setFieldValue("getId", timerId);
        timer.setFieldValue("getName", "Every minute");
        timer.setFieldValue("getDescription", "");
        timer.setFieldValue("getPeriod", binding("PT1M"));
        timer.setFieldValue("getRepeatCount", binding(0));

        IRtMetadataBuilder scheme = builder("ISchemeRtMetadata");
        scheme.setFieldValue("getId", UUID.randomUUID());
        // Collection fields take a list wrapped by MdCollections.wrapMutable.
        scheme.setFieldValue("getElements", MdCollections.wrapMutable(new ArrayList<>(List.of(timer.toRtMetadata()))));
        ISchemeRtMetadata built = (ISchemeRtMetadata) scheme.toRtMetadata();

        ITimerRtMetadata node = (ITimerRtMetadata) built.getElements().get(0);
        assertEquals(timerId, node.getId());
        assertEquals("PT1M", node.getPeriod().getValue());
        // A second toRtMetadata call returns the same instance, and after building, setFieldValue
        // throws RtMetadataLockedException.
        assertSame(built, scheme.toRtMetadata());
        assertThrows(RtMetadataLockedException.class, () -> scheme.setFieldValue("getId", timerId));
        // Setting getUri to null on a timer builder is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> builder("ITimerRtMetadata").setFieldValue("getUri", null));
    }
}
