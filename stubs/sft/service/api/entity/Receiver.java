/* Stand-in for the secure file transfer SDK's receiver of a file (sft.service.api.entity.Receiver), written from its callers. */
package sft.service.api.entity;

public class Receiver {
    private final String to;
    private final Long maxDownloads;
    private final Long validDays;
    private final String from;

    public Receiver(String to, Long maxDownloads, Long validDays, String from) {
        this.to = to;
        this.maxDownloads = maxDownloads;
        this.validDays = validDays;
        this.from = from;
    }

    public String getTo() { return to; }
    public Long getMaxDownloads() { return maxDownloads; }
    public Long getValidDays() { return validDays; }
    public String getFrom() { return from; }
}
