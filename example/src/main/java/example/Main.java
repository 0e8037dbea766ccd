/*
 * Runs the module the way a host would, with a Dagger component built from ExampleHost supplying a
 * type generator, metadata class lists and builder suppliers. Main generates the types for one
 * integration process and prints their names and the total count of metadata classes. It then
 * builds the same process twice, once through the string-keyed builder suppliers and once through
 * typed builders, and prints whether the two results are equal. Both paths use the same fixed ids
 * and values, so any difference comes from the builders.
 */
package example;

import com.e1c.g5rt.appengine.core.binary.G5BinaryObjectRef;
import com.e1c.g5rt.appengine.core.mdd.common.spi.ITypeGenerator;
import com.e1c.g5rt.appengine.core.mdd.common.types.GeneratedType;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.spi.IRtMetadataBuilderProvider;
import com.e1c.g5rt.appengine.esb.common.DefaultMetric;
import com.e1c.g5rt.appengine.esb.common.IntegrationBusNames;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IIntegrationProcessRtMetadata;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.IntegrationProcessRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.ProgrammaticSourceRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.SchemeRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.TranslatorRtMetadataBuilder;
import com.e1c.g5rt.appengine.esb.common.rtmetadata.TypeGenInfoForIntegrationProcessBuilder;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.IntegrationProcessType;
import com.e1c.g5rt.types.utils.Namespace;
import com.e1c.g5rt.types.utils.VisibilityScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import java8.util.function.Supplier;

/** Loads the module through Dagger and does with it what the host does. */
public final class Main {
    /**
     * Fixed ids shared by readBack and built, so both paths give each node the same id; they
     * differ only in the low bits, 1 to 4.
     */
    private static final UUID SCHEME_ID = new UUID(0, 1);
    private static final UUID SOURCE_ID = new UUID(0, 2);
    private static final UUID TRANSLATOR_ID = new UUID(0, 3);
    private static final UUID ROUTE_ID = new UUID(0, 4);

    private Main() {
    }

    public static void main(String[] args) {
        // The first argument names the process; with no arguments the name is Orders.
        String processName = args.length > 0 ? args[0] : "Orders";
        ExampleHost host = DaggerExampleHost.create();

        // The uuid comes from UUID.nameUUIDFromBytes over the name's bytes in the platform
        // charset, so the same name gives the same uuid on every run.
        TypeGenInfoForIntegrationProcessBuilder info = TypeGenInfoForIntegrationProcessBuilder.create()
            .setNamespace(new Namespace("Example")).setCfgObjName(processName).setCfgObjectType("IntegrationProcess")
            .setScope(VisibilityScope.GLOBAL).setUuid(UUID.nameUUIDFromBytes(processName.getBytes()).toString());
        // Registers every standard metric as an id and name pair, matching the two arguments of
        // addMetrics(id, name).
        DefaultMetric.getNameById().forEach(info::addMetrics);
        // Takes the first types provider that is a type generator for the integration process meta
        // class; if there is none, orElseThrow ends the run with NoSuchElementException.
        ITypeGenerator generator = host.typesProviders().stream()
            .filter(ITypeGenerator.class::isInstance).map(ITypeGenerator.class::cast)
            .filter(g -> g.getMetaClasses().contains(IntegrationBusNames.INTEGRATION_PROCESS))
            .findFirst().orElseThrow();
        // Both lookup functions answer null for every input.
        Collection<GeneratedType> types = generator.generateTypes(info.build(), name -> null, ref -> null);
        // Relies on the first generated type being the process type; any other type there fails
        // this cast with ClassCastException.
        IntegrationProcessType processType = (IntegrationProcessType) types.iterator().next();
        System.out.println("Generated types:");
        types.forEach(type -> System.out.println("  " + type.getQNames().getName().en()));

        // Sums class counts over all providers, so a class reported by two providers counts twice.
        int classes = host.metadataClassesProviders().stream().mapToInt(p -> p.getMetadataClasses().size()).sum();
        System.out.println("Metadata classes: " + classes);

        Map<String, Supplier<IRtMetadataBuilder>> builders = new HashMap<>();
        // Merges every provider's suppliers into one map. With putAll, a later provider replaces
        // an earlier one's supplier for the same type name, and set iteration order decides which
        // provider is later.
        host.builderProviders().stream().map(IRtMetadataBuilderProvider::getBuilderSuppliers).forEach(builders::putAll);
        IRtMetadata read = readBack(builders, processName, processType);
        System.out.println("Read back process equals the one built by setters: "
            + read.equals(built(processName, processType)));
    }

    /**
     * Fills one builder from name and value pairs: for example "getId", ROUTE_ID, "getFrom",
     * source gives two setFieldValue calls, at i = 0 and i = 2. An odd count of arguments makes
     * fields[i + 1] throw, and an unknown type name makes builders.get return null.
     */
    private static IRtMetadata metadata(Map<String, Supplier<IRtMetadataBuilder>> builders, String typeName,
        Object... fields) {
        IRtMetadataBuilder builder = builders.get(typeName).get();
        for (int i = 0; i < fields.length; i += 2) {
            builder.setFieldValue((String) fields[i], fields[i + 1]);
        }
        return builder.toRtMetadata();
    }

    @SafeVarargs
    private static <T> Object list(T... items) {
        // Wraps a mutable copy of the items for collection fields; List.of throws
        // NullPointerException on a null item.
        return MdCollections.wrapMutable(new ArrayList<>(List.of(items)));
    }

    /** As stored metadata is read back: each object by its type name, each field by its getter name. */
    private static IRtMetadata readBack(Map<String, Supplier<IRtMetadataBuilder>> builders, String processName,
        IntegrationProcessType processType) {
        IRtMetadata source = metadata(builders, "IProgrammaticSourceRtMetadata",
            "getId", SOURCE_ID, "getName", "Source", "getDescription", "Takes orders");
        IRtMetadata translator = metadata(builders, "ITranslatorRtMetadata",
            "getId", TRANSLATOR_ID, "getName", "Translate", "getDescription", "Converts orders", "getOnTransform", "convert");
        IRtMetadata route = metadata(builders, "IRouteRtMetadata",
            "getId", ROUTE_ID, "getFrom", source, "getTo", translator);
        // The scheme holds the very source and translator objects that the route points at.
        IRtMetadata scheme = metadata(builders, "ISchemeRtMetadata",
            "getId", SCHEME_ID, "getElements", list(source, translator), "getRoutes", list(route));
        // For the process itself the keys are plain field names such as name and scheme, not
        // getter names.
        return metadata(builders, "IntegrationProcess", "name", processName, "namespace", "Example",
            "description", "Example process", "scheme", scheme, "processType", processType,
            "pictureSvg", new G5BinaryObjectRef("scheme.svg"), "pictureAreasJson", new G5BinaryObjectRef("areas.json"));
    }

    /**
     * Builds the same process with typed setters and the same ids and texts as readBack, so the
     * two results can be compared with equals.
     */
    private static IIntegrationProcessRtMetadata built(String processName, IntegrationProcessType processType) {
        IntegrationProcessRtMetadataBuilder process = IntegrationProcessRtMetadataBuilder.create()
            .setName(processName).setNamespace("Example").setDescription("Example process").setProcessType(processType)
            .setPictureSvg(new G5BinaryObjectRef("scheme.svg")).setPictureAreasJson(new G5BinaryObjectRef("areas.json"));
        SchemeRtMetadataBuilder scheme = process.buildScheme().setId(SCHEME_ID);
        ProgrammaticSourceRtMetadataBuilder source = ProgrammaticSourceRtMetadataBuilder.create()
            .setId(SOURCE_ID).setName("Source").setDescription("Takes orders");
        TranslatorRtMetadataBuilder translator = TranslatorRtMetadataBuilder.create()
            .setId(TRANSLATOR_ID).setName("Translate").setDescription("Converts orders").setOnTransform("convert");
        // Source and translator are added as builders, and the route below links those same
        // builders.
        scheme.addElements(source).addElements(translator);
        scheme.addRoutes().setId(ROUTE_ID).setFrom(source).setTo(translator);
        return process.build();
    }
}
