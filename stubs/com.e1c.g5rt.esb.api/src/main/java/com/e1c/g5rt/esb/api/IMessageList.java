/* Stand-in for the host module: not the real implementation. */
package com.e1c.g5rt.esb.api;

/** Texts that the bus shows. */
public interface IMessageList {
    final class Messages {
        private Messages() {
        }

        public static String messageCountInNodes() {
            return "Message count in nodes";
        }

        public static String messageCountInNodesFromProcessStart() {
            return "Message count in nodes from process start";
        }

        public static String messageCountInHttpNodes() {
            return "Message count in HTTP nodes";
        }

        public static String changedMessageInTranslatorCount() {
            return "Count of messages changed in translators";
        }

        public static String messageCountInFileNodes() {
            return "Message count in file nodes";
        }

        public static String errorCountInSchemeElements() {
            return "Error count in scheme elements";
        }

        public static String undeliveredMessageCountInSchemeNodes() {
            return "Undelivered message count in scheme nodes";
        }

        public static String schemeElement() {
            return "SchemeElement";
        }

        public static String schemeElementInWhichExceptionOccurred() {
            return "Scheme element in which the exception occurred";
        }

        public static String nodeName() {
            return "NodeName";
        }

        public static String nameOfNodeInWhichMetricWasIncreased() {
            return "Name of the node in which the metric was increased";
        }

        public static String responseCode() {
            return "ResponseCode";
        }

        public static String httpResponseCode() {
            return "HTTP response code";
        }

        public static String fileExtension() {
            return "FileExtension";
        }

        public static String fileExtensionForWhichMetricWasIncreased() {
            return "File extension for which the metric was increased";
        }
    }
}
