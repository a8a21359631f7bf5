/*
 * Replaces the attachment step of the comment chain for Android. When the payload carries a url,
 * the url's extension is looked up in the platform MIME table, and the comment is parsed as an
 * image, audio, video or document comment to match. The chosen class gets the mime, a file type
 * word and the url, and the mime is also written back into the payload object of the input JSON.
 * Without a payload url, or on a JSON error, the data is parsed as a plain Comment.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain.android;

import android.webkit.MimeTypeMap;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentAudio;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentDocument;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentFile;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentImage;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentVideo;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChain;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChainAttachment;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentProcessorChainAndroidAttachment extends CommentProcessorChainAttachment{
  MimeTypeMap mMap = MimeTypeMap.getSingleton();
  public CommentProcessorChainAndroidAttachment(CommentProcessorChain next) {
    super(next);
  }

  @Override
  protected Comment process(JSONObject data) {
    if(data.has("payload")) {
      try {
        JSONObject payload = data.getJSONObject("payload");
        if(payload.has("url")) {
          // For a url ending in report.pdf, getExtension gives pdf and the lookup gives
          // application/pdf. That matches none of the three prefixes, so the document branch is
          // taken with fileType document.
          String mime = mMap.getMimeTypeFromExtension(FilenameUtils.getExtension(payload.getString("url")));
          String url = payload.getString("url");
          CommentFile commentFile = null;
          String fileType = null;

          if(mime != null) {
            if (mime.startsWith("image")) {
              commentFile = parse(data, CommentImage.class);
              fileType = "image";
            } else if (mime.startsWith("audio")) {
              commentFile = parse(data, CommentAudio.class);
              fileType = "audio";
            } else if (mime.startsWith("video")) {
              commentFile = parse(data, CommentVideo.class);
              fileType = "video";
            } else {
              commentFile = parse(data, CommentDocument.class);
              fileType = "document";
            }
          }

          // Unknown extension: no file type can be derived, handle as a plain comment
          if(commentFile == null) {
            return parse(data, Comment.class);
          }

          commentFile.setMime(mime);
          commentFile.setFileType(fileType);
          commentFile.setUrl(url);

          if(mime != null) {
            payload.put("mime", mime);
          }

         return commentFile;
        }
      } catch (JSONException e) {
        // The error is logged and control falls through to the plain Comment parse below.
        Logger.getLogger(CommentProcessorChainAndroidAttachment.class.getName()).log(Level.SEVERE, null, e);
      }
    }

    return parse(data, Comment.class);
  }
}
