/*
 * Jackson-read reply holding a list of Result items and the same Info type the error reply uses,
 * so a message is read the same way from either reply. Both fields stay null when their keys are
 * absent.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.err.NetworkErrorResponse;

/** A Zenrovio sticker reply: "result" list and "info" (written from the callers). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StickerResult {
    private List<Result> result;
    private NetworkErrorResponse.Info info;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public NetworkErrorResponse.Info getInfo() {
        return info;
    }

    public void setInfo(NetworkErrorResponse.Info info) {
        this.info = info;
    }
}
