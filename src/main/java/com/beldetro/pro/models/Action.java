package com.beldetro.pro.models;

/**
 * A system message (category "action"): a group membership change (added, joined, left, kicked,
 * banned, unbanned, scopeChanged) or an edit/delete of a message. actionOn is the user concerned,
 * or the edited/deleted {@link BaseMessage}; actionFor is the group.
 */
public class Action extends BaseMessage {

    private String action;
    private User actionBy;
    private Object actionOn;
    private AppEntity actionFor;
    private String oldScope;
    private String newScope;

    public Action(String receiverId, String receiverType, String action) {
        super(receiverId, receiverType, action, "action");
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public User getActionBy() {
        return actionBy;
    }

    public void setActionBy(User actionBy) {
        this.actionBy = actionBy;
    }

    public Object getActionOn() {
        return actionOn;
    }

    public void setActionOn(Object actionOn) {
        this.actionOn = actionOn;
    }

    public AppEntity getActionFor() {
        return actionFor;
    }

    public void setActionFor(AppEntity actionFor) {
        this.actionFor = actionFor;
    }

    public String getOldScope() {
        return oldScope;
    }

    public String getNewScope() {
        return newScope;
    }

    public void setScopes(String oldScope, String newScope) {
        this.oldScope = oldScope;
        this.newScope = newScope;
    }
}
