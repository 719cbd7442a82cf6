// Stand-in for the ByteDance novel SDK's reading record: the book last read.
package com.bytedance.novel.pangolin.data

class ReadRecord(val novelInfo: NovelInfo?)
