package com.telbetix.schconverter.xml2json.dto;

/**
 * The dynamism of a card button. CardButton holds it; no member of it is used yet.
 */
public class CardDynamism {
}
