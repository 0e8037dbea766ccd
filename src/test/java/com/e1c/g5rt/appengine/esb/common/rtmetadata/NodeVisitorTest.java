/*
 * Checks the double dispatch between node metadata and NodeRtMetadataVisitor. Each concrete node
 * kind's accept must call exactly one visitor method, named for that kind, and the base node kinds
 * must call none. A dynamic proxy stands in for the visitor and records each method name it
 * receives, so the test needs no hand-written visitor implementation.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class NodeVisitorTest {

    /** Listed, not keyed: a node's hashCode builds it, and these are left unfilled. */
    static final List<Map.Entry<INodeRtMetadata, String>> NODES = List.of(
        Map.entry(FileSourceRtMetadataBuilder.create(), "visitFileSource"),
        Map.entry(FileDestinationRtMetadataBuilder.create(), "visitFileDestination"),
        Map.entry(FtpSourceRtMetadataBuilder.create(), "visitFtpSource"),
        Map.entry(FtpDestinationRtMetadataBuilder.create(), "visitFtpDestination"),
        Map.entry(Channel1CDestinationRtMetadataBuilder.create(), "visitChannel1CDestination"),
        Map.entry(Channel1CSourceRtMetadataBuilder.create(), "visitChannel1CSource"),
        Map.entry(ContentBasedRouterRtMetadataBuilder.create(), "visitContentBasedRouter"),
        Map.entry(HttpRtMetadataBuilder.create(), "visitHttp"),
        Map.entry(JmsDestinationRtMetadataBuilder.create(), "visitJmsDestination"),
        Map.entry(JmsSourceRtMetadataBuilder.create(), "visitJmsSource"),
        Map.entry(ProgrammaticSourceRtMetadataBuilder.create(), "visitProgrammaticSource"),
        Map.entry(TimerRtMetadataBuilder.create(), "visitTimer"),
        Map.entry(TranslatorRtMetadataBuilder.create(), "visitTranslator"),
        Map.entry(RabbitMqSourceRtMetadataBuilder.create(), "visitRabbitMqSource"),
        Map.entry(RabbitMqDestinationRtMetadataBuilder.create(), "visitRabbitMqDestination"),
        Map.entry(SqlRtMetadataBuilder.create(), "visitSql"));

    /**
     * Returns the names of the visitor methods that accept invoked, in call order. The proxy
     * handler returns null for every call, so only which calls happen is observed, never their
     * results.
     */
    static List<String> visits(INodeRtMetadata node) {
        List<String> visits = new ArrayList<>();
        node.accept((NodeRtMetadataVisitor) Proxy.newProxyInstance(NodeRtMetadataVisitor.class.getClassLoader(),
            new Class<?>[] {NodeRtMetadataVisitor.class}, (proxy, method, args) -> {
                visits.add(method.getName());
                return null;
            }));
        return visits;
    }

    @Test
    void eachNodeKindReachesItsOwnVisitMethod() {
        // The whole recorded list must equal a one-element list, so both a wrong method and an
        // extra call fail. The expected method name labels the failure message.
        NODES.forEach(node -> assertEquals(List.of(node.getValue()), visits(node.getKey()), node.getValue()));
    }

    @Test
    void abstractNodeKindsReachNoVisitMethod() {
        // The generic node kind and the grouping file, JMS and message-queue node kinds dispatch
        // nowhere: the empty list means accept made no visitor call.
        assertEquals(List.of(), visits(NodeRtMetadataBuilder.create()));
        assertEquals(List.of(), visits(FileNodeRtMetadataBuilder.create()));
        assertEquals(List.of(), visits(JmsNodeRtMetadataBuilder.create()));
        assertEquals(List.of(), visits(RabbitMqNodeRtMetadataBuilder.create()));
    }
}
