package com.beldetro.pro.models;

/**
 * Common supertype of the two things a conversation or a message can be addressed to: a
 * {@link User} or a {@link Group}.
 */
public interface AppEntity {
}
