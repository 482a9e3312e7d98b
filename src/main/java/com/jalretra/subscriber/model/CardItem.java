package com.jalretra.subscriber.model;

/**
 * Named by the API and the other models; none of its members is read.
 */
public class CardItem {
}
