/*
 * Runtime metadata for one integration process. Static helpers turn a process type into its
 * metadata path and into the names of its participant, group, channel and undelivered message
 * tables. The instance properties describe the process: its scheme, parameters, participants
 * catalog, view names, metrics views and the images used to draw it.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.core.binary.G5BinaryObjectRef;
import com.e1c.g5rt.appengine.core.esb.common.IIntegrationProcessBaseRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdMap;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataProperty;
import com.e1c.g5rt.appengine.core.mdd.model.markup.RtMetadataType;
import com.e1c.g5rt.appengine.esb.common.ParticipantChannelsTable;
import com.e1c.g5rt.appengine.esb.common.ParticipantGroupsTable;
import com.e1c.g5rt.appengine.esb.common.ParticipantsTable;
import com.e1c.g5rt.appengine.esb.common.UndeliveredMessagesParametersTable;
import com.e1c.g5rt.appengine.esb.common.UndeliveredMessagesTable;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.IntegrationProcessType;
import com.e1c.g5rt.types.utils.QName;

import java.util.UUID;

@RtMetadataType(name = "IntegrationProcess")
public interface IIntegrationProcessRtMetadata extends IIntegrationProcessBaseRtMetadata {
    /**
     * Builds the process path by appending the type's full name in the default namespace to the
     * shared integration process root, so two types with the same full name get the same path.
     */
    static RtMetadataPath path(IntegrationProcessType ip) {
        return IIntegrationProcessBaseRtMetadata.root().createChildPath(ip.getQNames().getFullNameInDefault());
    }

    /**
     * Each of these view path helpers gives the table name that the matching table class derives
     * from the process's unique id. Processes with different ids therefore get separate tables,
     * and calling a helper again with the same id returns the same name.
     */
    static String participantsViewPath(IntegrationProcessType ip) {
        return ParticipantsTable.participantsName(ip.getUniqueId());
    }

    static String participantGroupsViewPath(IntegrationProcessType ip) {
        return ParticipantGroupsTable.participantGroupsName(ip.getUniqueId());
    }

    static String participantChannelsViewPath(IntegrationProcessType ip) {
        return ParticipantChannelsTable.participantChannelsName(ip.getUniqueId());
    }

    /**
     * Undelivered messages and their parameters use a tableNameFor helper, while the participant
     * tables use name-specific methods; both are keyed only by the unique id.
     */
    static String undeliveredMessagesViewPath(IntegrationProcessType ip) {
        return UndeliveredMessagesTable.tableNameFor(ip.getUniqueId());
    }

    static String undeliveredMessagesParametersViewPath(IntegrationProcessType ip) {
        return UndeliveredMessagesParametersTable.tableNameFor(ip.getUniqueId());
    }

    @RtMetadataProperty
    String description();

    @RtMetadataProperty
    ISchemeRtMetadata scheme();

    /**
     * Maps a string key to parameter metadata; the parameter metadata also carries its own name.
     */
    @RtMetadataProperty
    MdMap<String, IParameterRtMetadata> getParameters();

    /**
     * Nullable, so a process may have no participants catalog; the catalog view name and item type
     * below are nullable in the same way.
     */
    @Nullable
    @RtMetadataProperty
    CatalogType participantsCatalog();

    @Nullable
    @RtMetadataProperty
    QName participantsCatalogViewName();

    @RtMetadataProperty
    IntegrationProcessType processType();

    /**
     * The participant, group, channel and undelivered message views are each nullable qualified
     * names and can be missing even though the static helpers above always derive a name.
     */
    @RtMetadataProperty
    @Nullable
    QName participantsView();

    @RtMetadataProperty
    @Nullable
    QName participantGroupsView();

    @RtMetadataProperty
    @Nullable
    QName participantChannelsView();

    /**
     * Not nullable; it maps UUIDs to view names, so a process with no metrics has an empty map.
     */
    @RtMetadataProperty
    MdMap<UUID, QName> metricsViews();

    @RtMetadataProperty
    @Nullable
    QName undeliveredMessagesView();

    @RtMetadataProperty
    @Nullable
    QName undeliveredMessagesParametersView();

    @RtMetadataProperty
    @Nullable
    CatalogType participantsCatalogItemType();

    /**
     * The SVG picture and the areas JSON are separate binary references and neither is nullable.
     */
    @RtMetadataProperty
    G5BinaryObjectRef pictureSvg();

    @RtMetadataProperty
    G5BinaryObjectRef pictureAreasJson();
}
