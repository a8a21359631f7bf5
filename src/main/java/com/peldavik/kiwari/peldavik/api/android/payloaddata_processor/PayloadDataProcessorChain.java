/*
 * Runs a comment through a chain of processors that fill its PayloadData: each link tests the
 * comment, and the first match does the work, so later links never see it. process first
 * reconciles the passed JSON with the comment's stored payload; getChains wires the fixed order.
 */
package com.peldavik.kiwari.peldavik.api.android.payloaddata_processor;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PayloadDataProcessorChain {

    public static final int MATCH = 1;
    public static final int MISMATCH = -1;

    protected PayloadDataProcessorChain next;

    public PayloadDataProcessorChain(PayloadDataProcessorChain next) {
        this.next = next;
    }

    public PayloadData process(Comment comment,PayloadData payloadData,JSONObject json){
        System.out.println("proc payload");
        if (comment==null||payloadData==null){
            return null;
        }
        // An unparseable payload is logged and json stays null; links that read rawJson then fail
        // inside their own catch.
        if (json==null&&comment.getPayload()!=null){
            try {
                json = new JSONObject(comment.getPayload());
            } catch (JSONException ex) {
                Logger.getLogger(PayloadDataProcessorChain.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // A supplied json is saved as the payload only when the comment has none, so an existing
        // payload is never overwritten.
        if (json!=null&&comment.getPayload()==null){
            comment.setPayload(json.toString());
        }
        if (isMatch(comment,payloadData)==MATCH){
            System.out.println("match "+this.getClass());
            return doProcess(comment,payloadData,json);
        }else{
            System.out.println("mismatch "+this.getClass());

            if (next!=null){
                return next.process(comment,payloadData,json);

            }else{
                // Reaching the end of the chain without a match returns null, not the input.
                return null;
            }
        }
    }

    protected abstract int isMatch(Comment comment, PayloadData payloadData);
    protected abstract PayloadData doProcess(Comment comment,PayloadData payloadData,JSONObject rawJson);

    /**
     * Links are built tail first, so the order tried is RespUnlockSFT, ReqUnlockSFT, Attachment,
     * ContactPerson, Location, Reply, then SFT; since the first match wins, place new links with
     * care.
     */
    public static PayloadDataProcessorChain getChains() {
        PayloadDataProcessorChain chain = new PayloadDataProcessorSFTChain(null);
        chain = new PayloadDataProcessorReplyChain(chain);
        chain = new PayloadDataProcessorLocationChain(chain);
        chain = new PayloadDataProcessorContactPersonChain(chain);
        chain = new PayloadDataProcessorAttachmentChain(chain);
        chain = new PayloadDataProcessorReqUnlockSFTChain(chain);
        chain = new PayloadDataProcessorRespUnlockSFTChain(chain);
        return chain;
    }
}
