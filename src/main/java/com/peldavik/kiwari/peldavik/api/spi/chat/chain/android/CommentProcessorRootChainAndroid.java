/*
 * Gives Android a comment chain that swaps in the MIME-based attachment processor. The implicit
 * super() call first builds the default chain, and this constructor then overwrites root, so only
 * the chain built here is used.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain.android;

import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChain;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChainAccountLinking;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChainButton;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChainCard;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChainContact;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChainCustom;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChainDeletedMessage;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChainLocation;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChainReceiveCall;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorChainText;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorRootChain;

public class CommentProcessorRootChainAndroid extends CommentProcessorRootChain {
  public CommentProcessorRootChainAndroid() {
    CommentProcessorChain text = new CommentProcessorChainText(null);
    CommentProcessorChain location = new CommentProcessorChainLocation(text);
    CommentProcessorChain contact = new CommentProcessorChainContact(location);
    // This sits in the same slot as the default attachment link, between custom and contact, but
    // works out the file kind from the url's MIME type.
    CommentProcessorChain attachment = new CommentProcessorChainAndroidAttachment(contact);
    CommentProcessorChain custom = new CommentProcessorChainCustom(attachment);
    CommentProcessorChain button = new CommentProcessorChainButton(custom);
    CommentProcessorChain account_linkling = new CommentProcessorChainAccountLinking(button);
    CommentProcessorChain card = new CommentProcessorChainCard(account_linkling);
    CommentProcessorChain deleted_message = new CommentProcessorChainDeletedMessage(card);
    CommentProcessorChain call_message = new CommentProcessorChainReceiveCall(deleted_message);

    // Compared with the default chain, this one has no reply or secure-room unlock links, so its
    // head is the receive-call link; the text link at the tail still has no next.
    root = call_message;
  }
}
