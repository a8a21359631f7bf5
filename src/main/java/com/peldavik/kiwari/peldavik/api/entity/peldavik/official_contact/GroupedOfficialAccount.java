/*
 * Sorts a list of official accounts into buckets once, in the constructor; the setters later
 * replace a bucket without re-sorting the others.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.official_contact;

import java.util.ArrayList;
import java.util.List;

public class GroupedOfficialAccount {

    List<OfficialAccount> all = new ArrayList<>();
    List<OfficialAccount> bot =  new ArrayList<>();
    List<OfficialAccount> official = new ArrayList<>();

    /**
     * Bot is checked first, so an account flagged both bot and official lands only in bot;
     * accounts that are neither go only to all, and every account goes to all. A null list throws
     * on iteration.
     */
    public GroupedOfficialAccount(List<OfficialAccount> accounts) {
        for (OfficialAccount account : accounts) {
            if (account.getIsBot()){
                bot.add(account);
            } else if (account.getIsChannel() || account.getIsOfficial()){
                official.add(account);
            }
            all.add(account);
        }
    }

    public List<OfficialAccount> getAll() {
        return all;
    }

    public void setAll(List<OfficialAccount> all) {
        this.all = all;
    }

    public List<OfficialAccount> getBot() {
        return bot;
    }

    public void setBot(List<OfficialAccount> bot) {
        this.bot = bot;
    }

    public List<OfficialAccount> getOfficial() {
        return official;
    }

    public void setOfficial(List<OfficialAccount> official) {
        this.official = official;
    }
}
