package com.telbetix.schconverter.xml2json.dto;

/**
 * The object of a card button. CardButton holds it; no member of it is used yet.
 */
public class CardObj {
}
