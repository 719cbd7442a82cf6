// Stand-in for the ByteDance novel SDK's book data (com.bytedance.novel.pangolin.data.NovelInfo).
package com.bytedance.novel.pangolin.data

class NovelInfo(val id: String?, val name: String?, val imageUrl: String?, val readerUrl: String?)
