/*
 * Checks the path helpers of IIntegrationProcessRtMetadata against a generated process type. The
 * metadata path is a child of the integration-process root named namespace::object, and each view
 * path joins the type's unique id with a fixed suffix or prefix.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.e1c.g5rt.appengine.core.esb.common.IIntegrationProcessBaseRtMetadata;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypes.IntegrationProcessType;
import com.e1c.g5rt.appengine.esb.common.types.IntegrationTypeGeneratorTest;

import org.junit.jupiter.api.Test;

class ProcessPathsTest {

    @Test
    void pathAndViewNamesComeFromTheProcessType() {
        // Index 0 of the generated list is the process type. Its element is "Orders" in namespace
        // "Orders", which gives the child path "Orders::Orders".
        IntegrationProcessType process = (IntegrationProcessType) IntegrationTypeGeneratorTest.generateTypes("u1").get(0);
        String id = process.getUniqueId();

        assertEquals(IIntegrationProcessBaseRtMetadata.root().createChildPath("Orders::Orders"),
            IIntegrationProcessRtMetadata.path(process));
        // The participant views put the id first and the suffix after it. The undelivered-message
        // views put a prefix and an underscore before the id.
        assertEquals(id + "Participants", IIntegrationProcessRtMetadata.participantsViewPath(process));
        assertEquals(id + "ParticipantGroups", IIntegrationProcessRtMetadata.participantGroupsViewPath(process));
        assertEquals(id + "ParticipantChannels", IIntegrationProcessRtMetadata.participantChannelsViewPath(process));
        assertEquals("EsbUndeliveredMessages_" + id, IIntegrationProcessRtMetadata.undeliveredMessagesViewPath(process));
        assertEquals("EsbUndeliveredMessagesParameters_" + id,
            IIntegrationProcessRtMetadata.undeliveredMessagesParametersViewPath(process));
    }
}
