/*
 * Stand-in for the outside customer-service chat SDK, whose servers can't be reached here.
 * The online settings of a conversation; the stand-in has none to set.
 */
package com.mechat.mechatlibrary;

public class MCOnlineConfig {
}
