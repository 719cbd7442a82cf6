package com.cyrofen.base.entity.infoflowmodule;

public class InfoFlowPaiEntity {
}
