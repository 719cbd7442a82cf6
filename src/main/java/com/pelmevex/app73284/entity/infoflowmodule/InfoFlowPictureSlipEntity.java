package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "sliding pictures" of an info flow. No screen reads its fields yet.
 */
public class InfoFlowPictureSlipEntity {
}
